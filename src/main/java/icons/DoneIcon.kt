package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Done
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * The check mark the swipe button shows once the swipe is complete: material's filled "Done"
 * icon.
 */
fun doneIcon(): ImageVector = Icons.Filled.Done
