package consultation

/**
 * Where the immediate consultation stands (ImmediateConsultationViewModel); it starts [IDLE], the
 * only stage the view model names.
 */
enum class ConsultationState {
    IDLE,
}
