/*
 * Screen contract: show a TaskAuthority with its PLAuthority at a layer, and reload on demand.
 */
package app.member.presenter.view

import com.mj.app.galrotor.common.bean.task.PLAuthority
import com.mj.app.galrotor.common.bean.task.TaskAuthority

interface AuthorityView : ModelView {

    fun showAuthority(
        ta: TaskAuthority,
        plAuthority: PLAuthority,
        layer: Int
    )

    fun reload()
}
