package app.callback;

/**
 * Receives a selected position along with a type tag and a URL string. Implementations choose what
 * to do based on the type.
 */
public interface ItemSelectListener {
    void onItemSelected(int position,String type,String url);
}
