/*
 * Wraps one music id string, set only by the constructor.
 */
package com.weltevia.net.req;

public class MusicReq {


    /**
     * musicId : ID
     */

    private String musicId;

    public MusicReq(String musicId) {
        this.musicId = musicId;
    }
}
