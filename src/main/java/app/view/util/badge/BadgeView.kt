package app.view.util.badge

/**
 * A view that can carry a small count badge at its top right corner, drawn by its [badgeFactory].
 */
interface BadgeView {
    val badgeFactory: BadgeFactory

    fun showTextBadge(text: String)

    fun hideBadge()
}
