package app.vds.presenter;

import app.vds.api.VdsApi;

/**
 * The VDS repository a presenter works through. A Java getter, so that presenters override
 * getRepository() and their code reads both getRepository() and repository, as it does.
 */
public interface VdsRepositoryHolder {
    VdsApi getRepository();
}
