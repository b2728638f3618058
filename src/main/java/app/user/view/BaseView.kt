/*
 * Marks screen views that expose an ActivityHost.
 */
package app.user.view

import app.ui.base.ActivityHost

interface BaseView: ActivityHost
