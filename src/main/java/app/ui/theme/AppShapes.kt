package app.ui.theme

import androidx.compose.material.Shapes
import ed.f_2

object AppShapes {
     /**
      * Three positional sizes, ascending: 4, 8, 10.
      */
     val shapes: Shapes = Shapes(
        f_2.a(4),
        f_2.a(8),
        f_2.a(10),
    )

     /** The graph bars' shape, rounded at both ends (a pill at a bar's width). */
     val barShape = f_2.a
}
