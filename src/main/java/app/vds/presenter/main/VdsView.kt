/*
 * Extends the presenter lifecycle with callbacks for progress, photo picking and camera capture.
 */
package app.vds.presenter.main

import app.common.page.PresenterLifecycle

interface VdsView : PresenterLifecycle {

    //显示等待进度
    fun showProgress(process: Int)

    //选择照片
    fun selectPhoto()

    //相机摄像
    fun takePicture()
}
