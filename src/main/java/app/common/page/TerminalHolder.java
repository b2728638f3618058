package app.common.page;

import com.mj.app.galrotor.common.bean.basic.Terminal;

/**
 * The terminal a VDS presenter works at. A Java getter, so that Kotlin callers may write both
 * getTerminal() and terminal, as the app's code does.
 */
public interface TerminalHolder {
    Terminal getTerminal();
}
