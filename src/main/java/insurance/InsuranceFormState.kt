package insurance

/** The telehealth insurance form's state; the first commit names none of its fields. */
class InsuranceFormState
