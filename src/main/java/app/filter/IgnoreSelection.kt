/*
 * Default save callback that accepts a gender and a language and does nothing.
 */
package app.filter

import filtermodel.Gender
import filtermodel.Language

object IgnoreSelection : Function2<Gender, Language, Unit> {
    override fun invoke(gender: Gender, lang: Language) {
    }
}
