// Stand-in for com.jalletia.devring.DevRing, the same facade as com.jalletia.devring.a_2 under its
// plain name: it only inherits a_2's static members, so both spellings reach one facade.
package com.jalletia.devring;

public class DevRing extends a_2 {

    private DevRing() {
    }
}
