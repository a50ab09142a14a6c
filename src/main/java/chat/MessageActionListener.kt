/*
 * Callbacks for a click on a chat item and a click on its details.
 */
package chat

import chat2.Chat

interface MessageActionListener {
    fun onItemClick(message: Chat)
    fun onItemDetailsClick(message: Chat)
}
