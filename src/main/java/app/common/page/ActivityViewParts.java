package app.common.page;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The parts of a page that {@link ActivityView} hands out: its host activity, task, title, root
 * view and presenter. They are Java getters so that Kotlin callers may write both
 * page.getTask() and page.task, as the app's code does.
 */
public interface ActivityViewParts extends TaskHolder {
    AppCompatActivity getBaseActivity();

    /**
     * A string resource id; presenters resolve it to the page name used as the cache key.
     */
    int getTitle();

    View getView();

    /**
     * Receives the lifecycle and async calls that BaseActivityPresenter forwards.
     */
    PresenterLifecycle getPresenter();
}
