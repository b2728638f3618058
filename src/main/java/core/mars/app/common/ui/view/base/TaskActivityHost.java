package core.mars.app.common.ui.view.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * A screen of the app as the Application's usage log sees it: its title and the task type it
 * works on (recorded with each page start and stop), the data it was started with, and itself.
 */
public interface TaskActivityHost {

    Bundle getCreateData();

    String getViewTitle();

    int getTaskType();

    AppCompatActivity getActivity();
}
