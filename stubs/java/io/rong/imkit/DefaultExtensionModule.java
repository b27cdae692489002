// Stand-in for RongCloud IMKit DefaultExtensionModule, the module the kit registers at init. The
// kit's own plugins (pictures, files) are not part of this stand-in, so it gives none.
package io.rong.imkit;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;

public class DefaultExtensionModule implements IExtensionModule {

    @Override
    public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType) {
        return new ArrayList<>();
    }
}
