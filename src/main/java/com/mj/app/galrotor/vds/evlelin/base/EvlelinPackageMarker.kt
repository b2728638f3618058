/*
 * Declares an empty interface that only extends LifecycleView, adding no members.
 */
package com.mj.app.galrotor.vds.evlelin.base

import app.member.presenter.view.LifecycleView

interface EvlelinPackageMarker: LifecycleView {

}
