package kw

/** The video-visit fragments' base under the name the chat history imports; one class with [base.BaseFragment]. */
typealias BaseFragment = base.BaseFragment
