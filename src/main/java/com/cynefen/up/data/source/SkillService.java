package com.cynefen.up.data.source;

import com.cynefen.up.data.entity.Skill;
import com.cynefen.up.data.source.remote.SkillApi;

import java.util.List;

import rx.Observable;

/**
 * Skill Service, get skills from skillApi
 */
public final class SkillService {

    private final SkillApi skillApi;

    /** Construct Skill Service with given skillApi */
    public SkillService(SkillApi skillApi) {
        this.skillApi = skillApi;
    }

    /**
     * The api Observable is returned as is, with no validateResponse step.
     */
    public final Observable<List<Skill>> getSkills() {
        return skillApi.getSkills();
    }
}
