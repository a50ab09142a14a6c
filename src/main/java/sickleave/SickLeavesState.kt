package sickleave

/** The sick-leave list's state as its view model holds it: the filter form. */
typealias SickLeavesState = form.SickLeaveForm
