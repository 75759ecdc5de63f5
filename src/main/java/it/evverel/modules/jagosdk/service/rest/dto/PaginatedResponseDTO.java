package it.evverel.modules.jagosdk.service.rest.dto;

import java.util.List;

/**
 * One page of a paged REST answer: the items, the page number (from 0) and whether it is the last.
 */
public class PaginatedResponseDTO<T> {

    private List<T> content;

    private int number;

    private boolean last;

    public List<T> getContent() {
        return content;
    }

    public int getNumber() {
        return number;
    }

    public boolean isLast() {
        return last;
    }
}
