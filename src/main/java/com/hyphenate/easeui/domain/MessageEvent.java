/*
 * Kinds of app-wide events, from login and payment to list refreshes.
 */
package com.hyphenate.easeui.domain;

public enum MessageEvent {
    REGISTER,LOGIN,REFRESHMINEINFO,LOGOUT,PAYDONE,LIKE,DISLIKE,COMMENT,REFRESHCIRCLE,DOUBLELOGIN,REFRESHFAV,MESSAGE,
}
