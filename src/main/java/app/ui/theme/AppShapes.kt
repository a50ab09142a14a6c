package app.ui.theme

import ed.f_2
import id.k6_2

object AppShapes {
     /**
      * Three positional sizes, ascending: 4, 8, 10.
      */
     val shapes: k6_2 = k6_2(
        f_2.a(4),
        f_2.a(8),
        f_2.a(10),
    )

     /** The graph bars' shape, rounded at both ends (a pill at a bar's width). */
     val barShape = f_2.a
}
