/*
 * Names three settings: authentication method, autologin and cat-collection tap.
 */
package com.prinolia.cattactoe;

public enum Setting {
     AUTHENTICATION_METHOD,
     AUTOLOGIN,
     CATCOLLECTION_TAP
}
