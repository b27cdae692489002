package com.renteto.parents.x.im.ui.module;

import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;

import java.util.List;

/**
 * The input bar's plugins: the kit's own, and in a private chat also the contact card, the course
 * and the student detail.
 */
public class XhExtensionModule extends DefaultExtensionModule {

    @Override
    public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType) {
        List<IPluginModule> plugins = super.getPluginModules(conversationType);
        if (conversationType == Conversation.ConversationType.PRIVATE) {
            plugins.add(new ContactCardPlugin());
            plugins.add(new CourseMessagePlugin());
            plugins.add(new StudentDetailPlugin());
        }
        return plugins;
    }
}
