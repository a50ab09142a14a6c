package model

/** The bar picked on the goal-completion chart: the graph point it stands for. */
typealias BarSelection = app.health2.GraphItem
