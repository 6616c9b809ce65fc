/*
 * Declares the read of the full skill list as an RxJava observable.
 */
package com.cynefen.up.data.source.remote;

import com.cynefen.up.data.entity.Skill;

import java.util.List;

import rx.Observable;

public interface SkillApi {

    /**
     * 获取技能列表
     *
     * @return 技能列表
     */
    Observable<List<Skill>> getSkills();

}
