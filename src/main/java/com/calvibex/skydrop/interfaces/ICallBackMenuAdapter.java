/*
 * Callbacks to raise or lower the item at a position; Serializable.
 */
package com.calvibex.skydrop.interfaces;

import java.io.Serializable;

public interface ICallBackMenuAdapter extends Serializable {
    void doIncreaseItem(int position);

    void doDecreaseItem(int position);
}
