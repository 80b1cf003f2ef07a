package com.weltevia.net.req;

/**
 * Book detail request (bookId only) and paged chapter request of one book.
 */
public class AudioBookInfoReq {
    private String bookId;
    private Integer current;
    private Integer size;

    public AudioBookInfoReq(String bookId) {
        this.bookId = bookId;
    }

    public AudioBookInfoReq(String bookId, int current, int size) {
        this.bookId = bookId;
        this.current = current;
        this.size = size;
    }
}
