/*
 * Defines twenty-two constants with no fields or methods; reordering them changes each ordinal()
 * value, and renaming one changes its name().
 */
package com.jalmetor.togethertravel.entity;

public enum MessageEvent {
    FABU,
    REGISTER,
    LOGIN,
    REFRESHMINEINFO,
    LOGOUT,
    PAYDONE,
    LIKE,
    DISLIKE,
    COMMENT,
    REFRESHCIRCLE,
    DOUBLELOGIN,
    REFRESHFAV,
    MESSAGE,
    YLIKE,
    YDISLIKE,
    YCOMMENT,
    SELECT,
    CLOSEFRAGMENT,
    CHANGECITY,
    NEWUSER,
    REFRESHCON,
    MUTE;
}
