package ui.preview.sample

/**
 * The base of the standalone telehealth shell (VCPAuthActivity): the app's Hilt activity base, so
 * the shell's nav host gets its ViewModels from the object graph as MainActivity's does.
 */
typealias BaseActivity = bridge.BaseMainActivity
