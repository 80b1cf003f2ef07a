package com.weltevia.net.req;

/**
 * Paged list request of the audio book category, bookshelf, music list and music collection
 * calls. The two-argument form leaves classifyId null.
 */
public class MoreBookReq {
    private String classifyId;
    private int current;
    private int size;

    public MoreBookReq(String classifyId, int current, int size) {
        this.classifyId = classifyId;
        this.current = current;
        this.size = size;
    }

    public MoreBookReq(int current, int size) {
        this.current = current;
        this.size = size;
    }
}
