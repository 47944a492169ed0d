package com.calvibex.skydrop.GSONPojo;

/**
 * <p>
 *     Marker interface for parsed API response classes.
 * </p>
 */
public interface IPoJo {
}
