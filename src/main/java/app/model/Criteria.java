package app.model;

/**
 * Holds optional paging and selection values, all boxed so any of them can be null; the
 * constructor takes id and title before offset and count.
 */
public class Criteria {
    public Integer offset;
    public Integer count;
    public Integer id;
    public String title;
    public Integer position;

    public Criteria(Integer id, String title, Integer offset, Integer count, Integer position) {
        this.id = id;
        this.title = title;
        this.offset = offset;
        this.count = count;
        this.position = position;
    }
}
