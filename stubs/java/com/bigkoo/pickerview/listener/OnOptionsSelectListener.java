// Stand-in for Android-PickerView's com.bigkoo.pickerview.listener.OnOptionsSelectListener under its real
// name, implemented by Register, ForgetPwd, ChangePhone and LoginAccount activities. It is the same type
// as the obfuscated com.bigkoo.pickerview.d.e that DialogModule casts to (it extends it).
package com.bigkoo.pickerview.listener;

public interface OnOptionsSelectListener extends com.bigkoo.pickerview.d.e {
}
