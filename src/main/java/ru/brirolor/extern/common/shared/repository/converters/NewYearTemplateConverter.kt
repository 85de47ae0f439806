/*
 * Converts greeting templates to their enum constant names and back.
 */
package ru.brirolor.extern.common.shared.repository.converters

import ru.brirolor.extern.common.shared.repository.model.newYear.NewYearCongratulation

/**
 * Stores a greeting template by its name.
 */
class NewYearTemplateConverter {

    fun fromTemplate(template: NewYearCongratulation.Template): String = template.name

    /**
     * valueOf throws IllegalArgumentException when the stored name matches no Template constant.
     */
    fun toTemplate(value: String): NewYearCongratulation.Template = NewYearCongratulation.Template.valueOf(value)
}
