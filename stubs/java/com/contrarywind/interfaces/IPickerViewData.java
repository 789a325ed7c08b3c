// Stand-in for Android-PickerView 4's IPickerViewData (com.contrarywind.interfaces): the label an item shows in a picker.
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
