/*
 * Marks models that can be parcelled and compared with other models.
 */
package com.calvibex.skydrop.model;

import android.os.Parcelable;

public interface IModel extends Parcelable, Comparable<IModel> {

}
