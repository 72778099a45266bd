package app.callback;

/**
 * Receives a selected position along with an action tag and an extra string. Implementations
 * choose what to do based on the action.
 */
public interface ItemSelectListener {
    void onItemSelected(int position,String action,String extra);
}
