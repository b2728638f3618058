package app.task.packagelist.list;

/**
 * The adapter a pack list presenter fills. A Java getter, so that presenters override
 * getAdapterView() and the base presenter reads it as adapterView.
 */
public interface PackListAdapterHolder {
    PackListAdapterContract getAdapterView();
}
