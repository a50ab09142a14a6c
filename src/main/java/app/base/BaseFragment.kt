package app.base

/** The video-visit fragments' base under the name some screens import; one class with [base.BaseFragment]. */
typealias BaseFragment = base.BaseFragment
