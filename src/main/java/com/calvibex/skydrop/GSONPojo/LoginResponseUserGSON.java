package com.calvibex.skydrop.GSONPojo;

/**
 * The "user" object of a login response. Nothing reads its fields yet.
 */
public class LoginResponseUserGSON {
}
