package app.member.presenter.view;

import app.mars.search.TaskRepository;

/**
 * The repository a presenter loads and saves through. A Java getter, so that presenters may
 * override getModel() and callers write both getModel() and model, as the app's code does.
 */
public interface ModelHolder {
    TaskRepository getModel();
}
