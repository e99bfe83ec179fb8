// Stand-in for com.jalletia.devring.d.a.d, the framework's table-manager interface: the members the
// app's models call on a_2.a(EntityClass). d.a_2 implements them on greenDAO.
package com.jalletia.devring.d.a;

import java.util.List;

public interface d<M, K> {

    void insertOrReplaceOne(M entity);

    void insertOrReplaceSome(List<M> entities);

    void deleteSomeByKeys(List<K> keys);

    void updateOne(M entity);

    M loadOne(K key);
}
