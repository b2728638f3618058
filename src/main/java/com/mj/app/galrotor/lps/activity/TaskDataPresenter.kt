/*
 * Adds nothing to BaseTaskDataPresenter; LpsBaseActivity's default presenter uses it as its data
 * source.
 */
package com.mj.app.galrotor.lps.activity

import mars.report.app.core.lps.data.BaseTaskDataPresenter

class TaskDataPresenter : BaseTaskDataPresenter()
