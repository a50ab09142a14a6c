/*
 * Do-nothing default for onDetailsAction; ignores its String, Int and Float arguments.
 */
package app.challenge.ui4

val NoOpNicknameCallback = { msg: String, content: Int, id: Float -> }
