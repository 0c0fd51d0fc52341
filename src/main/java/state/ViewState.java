package state;

/**
 * Up to four int fields describing a view's state, compared in order by ViewUtils.matchesValues.
 */
public class ViewState {
    public int first;
    public int second;
    public int third;
    public int fourth;
}
