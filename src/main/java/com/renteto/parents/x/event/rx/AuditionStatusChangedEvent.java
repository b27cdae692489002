package com.renteto.parents.x.event.rx;

import com.renteto.parents.api.response.ParentAuditionsResponse;

/**
 * Carries the audition whose status was changed in place.
 */
public class AuditionStatusChangedEvent {
    public ParentAuditionsResponse.Result.Audition audition;

    public AuditionStatusChangedEvent(ParentAuditionsResponse.Result.Audition audition) {
        this.audition = audition;
    }
}
