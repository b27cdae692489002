package com.renteto.parents.x.event.rx;

/**
 * The current child was changed or edited.
 */
public class ChangeStudentEvent {
}
