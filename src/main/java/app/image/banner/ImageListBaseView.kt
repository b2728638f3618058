/*
 * Marker interface that gives image-list screens the LifecycleView contract and adds no members of
 * its own.
 */
package app.image.banner

import app.member.presenter.view.LifecycleView

interface ImageListBaseView : LifecycleView
