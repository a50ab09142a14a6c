/*
 * Plain request holding a numeric group code and an email address.
 */
package app.model3

data class JoinGroupRequest( val groupCode: Int,
                             val emailId: String
)
