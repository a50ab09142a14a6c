package faq2

/** One FAQ section (a type with its questions) under the name the FAQ repository returns; the same model as [FAQ]. */
typealias Faq = FAQ
