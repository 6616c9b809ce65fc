package com.cynefen.up.skill;

import com.cynefen.up.data.entity.Skill;
import com.cynefen.up.message.MessageView;

import java.util.List;

/**
 * The skill tree screen (SelectSkillActivity) and its presenter.
 */
public interface SelectSkillContract {

    interface SkillListView extends MessageView {
        void showSkills(List<Skill> skills);

        /** Closes the screen with the chosen skill. */
        void finishWithSkill(Skill skill);

        /** Opens the feedback page for the user's uid. */
        void openWebPage(String uid);
    }

    interface Presenter {
        void start();

        void destroy();

        void feedback();

        /** A skill without children is chosen; one with children only expands in the tree. */
        void selectSkill(Skill skill);
    }
}
